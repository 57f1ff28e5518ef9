/* Replacement for cn.lilingke.commonlibrary (not served): base fragment that inflates getLayoutRes(), binds ButterKnife and calls initView with the new view. */
package cn.lilingke.commonlibrary.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class LazyFragment extends Fragment {

    protected abstract int getLayoutRes();

    /**
     * Runs in onCreateView, once the view is bound. Not deferred until the page is shown: the
     * subclass's onResume reads what initView sets, and pager pages are resumed while off screen.
     */
    protected abstract void initView(View view);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }
}
