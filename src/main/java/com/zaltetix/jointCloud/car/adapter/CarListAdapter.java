/*
 * Binds each car row of a list: name, number, bind label, location icon, a row of status chips and
 * up to four action buttons. Taps are reported through OnButtonActionListener as an action code
 * and the row position. Whenever data is set or appended, rows with an empty address get one
 * looked up in the background, one item at a time, and each row is redrawn as its address arrives.
 * The language setting picks the lookup: the HomeApi call for "en", otherwise a GeoCoder reverse
 * lookup. mSubscribe holds the one running lookup, and each new run disposes the one before it.
 * Every item is cast to CarListData, whatever T is.
 */
package com.zaltetix.jointCloud.car.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.lilingke.commonlibrary.ui.adapter.BaseRecyclerAdapter;
import cn.lilingke.commonlibrary.utils.LogPlus;
import cn.lilingke.commonlibrary.utils.glide.GlideUtil;
import cn.lilingke.commonlibrary.okgo.callback.Bean01Callback;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.zaltetix.jointCloud.R;
import com.zaltetix.jointCloud.base.utils.LocalFile;
import com.zaltetix.jointCloud.car.model.CarListData;
import com.zaltetix.jointCloud.car.model.LocationCallBack;
import com.zaltetix.jointCloud.car.model.inf.CarItem;
import com.zaltetix.jointCloud.googlemap.DownloadTaskForAddress;
import com.zaltetix.jointCloud.googlemap.MarsUtilNew;
import com.zaltetix.jointCloud.googlemap.Point;
import com.zaltetix.jointCloud.home.HomeApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The T bound only types the list. Each bind method casts items to CarListData, so every item
 * added must be a CarListData or the cast throws ClassCastException.
 */
public class CarListAdapter<T extends CarItem> extends BaseRecyclerAdapter<T> {

    private DownloadTaskForAddress addrssAsyncTask;
    private GeoCoder mCoder;
    /**
     * Source of every string, drawable and inflater used below, so it must stay valid for as long
     * as rows are bound.
     */
    Context mContext;
    /**
     * Read at click time rather than bind time, so a listener set after rows are bound still
     * receives their clicks; null makes every button a no-op.
     */
    private OnButtonActionListener mListener;
    private String urlStr;
    private String address;

    public CarListAdapter(Context context) {
        mContext = context;
    }

    /**
     * The single address-lookup stream now running; each lookup method disposes it before it
     * stores a new one.
     */
    private Disposable mSubscribe;
    @Override
    public void onBindViewHolder(CommonHolder holder, int position) {
        LinearLayout content_title = holder.getView(R.id.content_title);
        ConstraintLayout content_body = holder.getView(R.id.content_body);
        LinearLayout ly_container = holder.getView(R.id.ly_container);
        LinearLayout content_bottom = holder.getView(R.id.content_bottom);
        View view_1 = holder.getView(R.id.view_1);
        View view_2 = holder.getView(R.id.view_2);
        TextView tv_bind = holder.getText(R.id.tv_bind);
        CarListData carListData = (CarListData) getItem(position);
        holder.setText(R.id.tv_type, carListData.getCarName());
        holder.setText(R.id.tv_num, carListData.getCarNum());

        // The "nobind" text shows only when the item is unbound and its ID is also empty. For
        // example, isBind false with ID "" gives nobind, while isBind false with ID "A1" still
        // gives the bind text.
        tv_bind.setText(mContext.getString(!carListData.isBind() && TextUtils.isEmpty(carListData.ID) ? R.string.nobind : R.string.bind));
        // The label is shown only if LocalFile reports bind permission. Its click listener is
        // attached either way, but a GONE view receives no taps.
        if (LocalFile.isHaveBindPower()) {
            tv_bind.setVisibility(View.VISIBLE);
        } else {
            tv_bind.setVisibility(View.GONE);
        }
        // The position is captured when the row is bound, so it is the adapter position as of this
        // bind.
        tv_bind.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAction(8, position);
            }
        });
        // An unbound row shows only its title. A missing name falls back to the nobind text, every
        // detail section is hidden, and the early return skips the time, address, buttons and
        // status chips.
        if (!carListData.isBind()) {
            holder.setText(R.id.tv_type, TextUtils.isEmpty(carListData.getCarName()) ? mContext.getString(R.string.nobind) : carListData.getCarName());

            content_body.setVisibility(View.GONE);
            ly_container.setVisibility(View.GONE);
            content_bottom.setVisibility(View.GONE);
            view_1.setVisibility(View.GONE);
            view_2.setVisibility(View.GONE);
            return;
        } else {
            // getTime() must not be null. A time of "--" hides the detail sections, but the code
            // still fills the texts, buttons and chips below, so they are ready if a later bind
            // shows them.
            if (carListData.getTime().equals("--")) {
                content_body.setVisibility(View.GONE);
                ly_container.setVisibility(View.GONE);
                content_bottom.setVisibility(View.GONE);
                view_1.setVisibility(View.GONE);
                view_2.setVisibility(View.GONE);
            } else {
                content_body.setVisibility(View.VISIBLE);
                ly_container.setVisibility(View.VISIBLE);
                content_bottom.setVisibility(View.VISIBLE);
                view_1.setVisibility(View.VISIBLE);
                view_2.setVisibility(View.VISIBLE);
            }
        }
        holder.setText(R.id.tv_time, carListData.getTime());
        // getAdressNoEmpty is used for display, while the lookup filter tests getAdress. The text
        // here updates once a lookup stores Address and notifyItemChanged rebinds the row.
        holder.setText(R.id.tv_address, carListData.getAdressNoEmpty());

        holder.setText(R.id.tv_company, carListData.getCompany());
        ImageView img_loc = holder.getImage(R.id.img_loc);
        initButton(holder, carListData, position);
        // Rebuilds the chip row from scratch for this item; see initStatueView.
        initStatueView(ly_container, carListData);
        // LType 1 to 4 each choose their own location icon, and any other value (0, negative, 5
        // and above) shows position_null_icon.
        if (carListData.LType == 1) {
            img_loc.setImageResource(R.mipmap.location_gps);
        } else if (carListData.LType == 2) {
            img_loc.setImageResource(R.mipmap.location_base);
        } else if (carListData.LType == 3) {
            img_loc.setImageResource(R.mipmap.location_c);

        } else if (carListData.LType == 4) {
            img_loc.setImageResource(R.mipmap.location_p);
        } else {
            img_loc.setImageResource(R.mipmap.position_null_icon);

        }
    }

    /**
     * tv_one and tv_two are always wired to actions 1 and 2. tv_three and tv_four depend on
     * getCarType and on carInfo flags. carInfo must be non-null except for car type 7, and Vehicle
     * must be non-null for type 2.
     */
    private void initButton(CommonHolder holder, CarListData carListData, int position) {
        TextView tv_one = holder.getText(R.id.tv_one);
        // setCompoundDrawables draws with the bounds the drawable already has, so each drawable
        // gets fixed 90 by 52 pixel bounds first; without them the icon would not appear.
        Drawable drawable = mContext.getResources().getDrawable(R.mipmap.car_track_btn);
        drawable.setBounds(0, 0, 90, 52);
        tv_one.setCompoundDrawables(null, drawable, null, null);
        TextView tv_two = holder.getText(R.id.tv_two);
        Drawable drawable_two = mContext.getResources().getDrawable(R.mipmap.car_details_btn);
        drawable_two.setBounds(0, 0, 90, 52);
        tv_two.setCompoundDrawables(null, drawable_two, null, null);
        TextView tv_three = holder.getText(R.id.tv_three);
        TextView tv_four = holder.getText(R.id.tv_four);
        View view_two = holder.getView(R.id.view_two);
        View view_three = holder.getView(R.id.view_three);
        tv_one.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAction(1, position);
            }
        });
        tv_two.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onAction(2, position);
            }
        });
        // Type 1 with SubAsset 1 shows two buttons: child-lock list as action 3 and unlock as
        // action 4. Otherwise only tv_three shows, as unlock, and it also sends 4, so the listener
        // sees the same code from either button.
        if (carListData.getCarType() == 1) {
            if (carListData.carInfo.SubAsset == 1) {
                setVisible(tv_three, tv_four, view_two, view_three, true, true, 1);
                tv_three.setText(holder.getContext().getResources().getString(R.string.child_lock_list));
                tv_four.setText(holder.getContext().getResources().getString(R.string.unlock));
                Drawable white_drawable = mContext.getResources().getDrawable(R.mipmap.car_locklist_btn);
                white_drawable.setBounds(0, 0, 90, 52);
                tv_three.setCompoundDrawables(null, white_drawable, null, null);
                Drawable drawable_four = mContext.getResources().getDrawable(R.mipmap.car_lock_btn);
                drawable_four.setBounds(0, 0, 90, 52);
                tv_four.setCompoundDrawables(null, drawable_four, null, null);
                tv_three.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onAction(3, position);
                    }
                });
                tv_four.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onAction(4, position);
                    }
                });
            } else {
                setVisible(tv_three, tv_four, view_two, view_three, true, false, 1);
                tv_three.setText(holder.getContext().getResources().getString(R.string.unlock));

                Drawable drawable_four = mContext.getResources().getDrawable(R.mipmap.car_lock_btn);
                drawable_four.setBounds(0, 0, 90, 52);
                tv_three.setCompoundDrawables(null, drawable_four, null, null);
                tv_three.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onAction(4, position);
                    }
                });
            }

        } else if (carListData.getCarType() == 2) {
            // Type 2 shows both buttons only when carInfo.Fuel is 1; any other Fuel value makes
            // setVisible hide both. Their actions are 5 (fuel curve) and 6 (oil and power).
            setVisible(tv_three, tv_four, view_two, view_three, true, true, carListData.carInfo.Fuel);
            tv_three.setText(holder.getContext().getResources().getString(R.string.fuel_consumption_curve));
            // The button text is chosen by Vehicle.FC: FC 0 gives oil_and_power_on and any other
            // value gives oil_and_power_off. The chip built in initStatueView maps FC 1 to
            // oil_and_power_on.
            tv_four.setText(mContext.getString((carListData.Vehicle.FC == 0 ? R.string.oil_and_power_on : R.string.oil_and_power_off)));
            Drawable white_drawable = mContext.getResources().getDrawable(R.mipmap.car_oilcurve_btn);
            white_drawable.setBounds(0, 0, 90, 52);
            tv_three.setCompoundDrawables(null, white_drawable, null, null);
            Drawable drawable_four = mContext.getResources().getDrawable(R.mipmap.car_cutoil_btn);
            drawable_four.setBounds(0, 0, 90, 52);
            tv_four.setCompoundDrawables(null, drawable_four, null, null);
            tv_three.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAction(5, position);
                }
            });
            tv_four.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAction(6, position);
                }
            });
        } else if (carListData.getCarType() == 3) {
            // Type 3 shows a single video button as action 7 only when carInfo.Video is 1;
            // otherwise both extra buttons are hidden.
            if (carListData.carInfo.Video == 1) {
                setVisible(tv_three, tv_four, view_two, view_three, true, false, 1);
                tv_three.setText(holder.getContext().getResources().getString(R.string.video_surveillance));
                Drawable white_drawable = mContext.getResources().getDrawable(R.mipmap.video);
                white_drawable.setBounds(0, 0, 90, 52);
                tv_three.setCompoundDrawables(null, white_drawable, null, null);

                tv_three.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onAction(7, position);
                    }
                });
            } else {
                setVisible(tv_three, tv_four, view_two, view_three, false, false, carListData.carInfo.Fuel);
            }

        } else if (carListData.getCarType() == 7) {
            // Type 7 shows only an unlock button, sending action 4, and this is the one branch
            // that never reads carInfo.
            setVisible(tv_three, tv_four, view_two, view_three, true, false, 1);
            tv_three.setText(holder.getContext().getResources().getString(R.string.unlock));
            Drawable drawable_four = mContext.getResources().getDrawable(R.mipmap.car_lock_btn);
            drawable_four.setBounds(0, 0, 90, 52);
            tv_three.setCompoundDrawables(null, drawable_four, null, null);
            tv_three.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onAction(4, position);
                }
            });

        } else {
            // Any other car type hides both extra buttons. carInfo.Fuel is still read, so carInfo
            // must be non-null here too.
            setVisible(tv_three, tv_four, view_two, view_three, false, false, carListData.carInfo.Fuel);
        }
    }


    /**
     * Uses INVISIBLE rather than GONE, so the button row keeps its slot widths whether or not the
     * extra buttons show. For example, type 2 with Fuel 0 leaves two empty slots in place.
     */
    private void setVisible(TextView tv_three, TextView tv_four, View view_two, View view_three, boolean isShowThre, boolean isShowFour, int showFutelView) {
        int threeVisible = isShowThre ? View.VISIBLE : View.INVISIBLE;
        int fourVisible = isShowFour ? View.VISIBLE : View.INVISIBLE;
        // Both extra buttons are hidden unless showFutelView is 1
        if (showFutelView != 1) {
            threeVisible = View.INVISIBLE;
            fourVisible = View.INVISIBLE;
        }
        // Each divider follows its button: view_two follows tv_three and view_three follows
        // tv_four, so no divider stands next to an empty slot.
        tv_three.setVisibility(threeVisible);
        tv_four.setVisibility(fourVisible);
        view_two.setVisibility(threeVisible);
        view_three.setVisibility(fourVisible);
    }

    /**
     * Chooses the first non-null of Lock, Vehicle and Locator to decide which chips to add. If all
     * three are null, only the online or offline chips are shown.
     */
    private void initStatueView(LinearLayout ly_container, CarListData carItem) {
        // The container is recycled with its row, so old chips must be removed or they would pile
        // up on every rebind.
        ly_container.removeAllViews();
        if (carItem.getTime().equals("--")) {
            ly_container.setVisibility(View.GONE);
        } else {
            ly_container.setVisibility(View.VISIBLE);
        }
        if (carItem.Lock != null) {
            // A Bat value above 100 is treated as charging and shows an animated icon. A value of
            // exactly 100 or less shows the level; for example, 101 gives the charging chip and
            // 100 gives the full-battery chip.
            if (carItem.Lock.Bat > 100) {
                ly_container.addView(getGifView(R.drawable.ic_recharge, mContext.getResources().getString(R.string.charging)));
            } else {
                ly_container.addView(getBatView(carItem.Lock.Bat));
            }

            // carInfo.Cfy must be non-null, since equals is called on it. For Cfy "7" no online or
            // offline chip is added. statueType 5 adds only the offline chip. Any other value adds
            // an online chip plus getStatueView's chip, so statueType 1 ends up with two online
            // chips.
            if (!carItem.carInfo.Cfy.equals("7")) {
                if (carItem.statueType == 5) {//离线
                    ly_container.addView(getView(R.mipmap.car_offline_icon, mContext.getResources().getString(R.string.offline)));
                } else {
                    ly_container.addView(getView(R.mipmap.car_online_icon, mContext.getResources().getString(R.string.online)));
                    ly_container.addView(getStatueView(carItem.statueType));
                }
            }

            // LS 1 shows the unlocked icon and any other LS value the locked icon. Cfy "8"
            // switches the wording to unseal or seal instead of unlock or lock.
            if (carItem.Lock.LS == 1) {
                //解锁
                if (carItem.carInfo.Cfy.equals("8")) {
                    ly_container.addView(getView(R.mipmap.unlock_status, mContext.getResources().getString(R.string.unseal)));
                } else {
                    ly_container.addView(getView(R.mipmap.unlock_status, mContext.getResources().getString(R.string.unlock)));
                }
            } else {
                if (carItem.carInfo.Cfy.equals("8")) {
                    ly_container.addView(getView(R.mipmap.lock_c_status, mContext.getResources().getString(R.string.seal)));//加锁
                } else {
                    ly_container.addView(getView(R.mipmap.lock_c_status, mContext.getResources().getString(R.string.lock)));//加锁
                }
            }
        } else if (carItem.Vehicle != null) {

            if (!carItem.carInfo.Cfy.equals("7")) {
                if (carItem.statueType == 5) {//离线
                    ly_container.addView(getView(R.mipmap.car_offline_icon, mContext.getResources().getString(R.string.offline)));
                } else {

                    ly_container.addView(getView(R.mipmap.car_online_icon, mContext.getResources().getString(R.string.online)));
                    ly_container.addView(getStatueView(carItem.statueType));
                }
            }

            // ACC 1 adds the ACC-on chip, and any other value adds ACC-off.
            if (carItem.Vehicle.ACC == 1) {
                ly_container.addView(getView(R.mipmap.event_icon14, mContext.getResources().getString(R.string.ACC_on)));
            } else {
                ly_container.addView(getView(R.mipmap.event_icon13, mContext.getResources().getString(R.string.ACC_off)));
            }

            // Only types 2 and 3 show the FM chip: FM 1 adds engine_open, anything else
            // engine_close.
            if (carItem.getCarType() == 2 || carItem.getCarType() == 3) {
                if (carItem.Vehicle.FM == 1) {
                    ly_container.addView(getView(R.mipmap.box_icon21, mContext.getResources().getString(R.string.engine_open)));
                } else {
                    ly_container.addView(getView(R.mipmap.box_icon22, mContext.getResources().getString(R.string.engine_close)));
                }
            }

            if (carItem.getCarType() == 2) {
                // Type 2 also adds two chips: FC 1 gives the oil_and_power_on chip (anything else
                // gives off), and FD 1 gives open door (anything else gives closed).
                if (carItem.Vehicle.FC == 1) {
                    //断油电Icon
                    ly_container.addView(getView(R.mipmap.box_icon23, mContext.getResources().getString(R.string.oil_and_power_on)));
                } else {
                    ly_container.addView(getView(R.mipmap.box_icon24, mContext.getResources().getString(R.string.oil_and_power_off)));
                }

                if (carItem.Vehicle.FD == 1) {
                    ly_container.addView(getView(R.mipmap.box_icon13, mContext.getResources().getString(R.string.open_door)));
                } else {
                    ly_container.addView(getView(R.mipmap.box_icon14, mContext.getResources().getString(R.string.close_door)));
                }
            }


        } else if (carItem.Locator != null) {
            // Locator items use the same battery and online rules as Lock items, but get no lock
            // chip.
            if (carItem.Locator.Bat > 100) {
                ly_container.addView(getGifView(R.drawable.ic_recharge, mContext.getResources().getString(R.string.charging)));
            } else {
                ly_container.addView(getBatView(carItem.Locator.Bat));
            }

            if (!carItem.carInfo.Cfy.equals("7")) {
                if (carItem.statueType == 5) {//离线
                    ly_container.addView(getView(R.mipmap.car_offline_icon, mContext.getResources().getString(R.string.offline)));
                } else {
                    ly_container.addView(getView(R.mipmap.car_online_icon, mContext.getResources().getString(R.string.online)));
                    //行驶模式
                    ly_container.addView(getStatueView(carItem.statueType));
                }
            }
        } else {
            // With no device object the Cfy check is skipped, so carInfo is not read in this
            // branch.
            if (carItem.statueType == 5) {//离线
                ly_container.addView(getView(R.mipmap.car_offline_icon, mContext.getResources().getString(R.string.offline)));
            } else {
                ly_container.addView(getView(R.mipmap.car_online_icon, mContext.getResources().getString(R.string.online)));
                //行驶模式
                ly_container.addView(getStatueView(carItem.statueType));
            }
        }
    }


    /**
     * Status 2, 3 and 4 map to driving, parking and idling. Any other value, including 1, falls
     * back to an online chip.
     */
    private View getStatueView(int statue) {
        if (statue == 2) {
            return getView(R.mipmap.car_run_icon, mContext.getResources().getString(R.string.driving));
        } else if (statue == 3) {
            return getView(R.mipmap.car_stop_icon, mContext.getResources().getString(R.string.parking));
        } else if (statue == 4) {
            return getView(R.mipmap.car_ldling_icon, mContext.getResources().getString(R.string.idling));
        } else {
            return getView(R.mipmap.car_online_icon, mContext.getResources().getString(R.string.online));

        }
    }

    /**
     * Chooses the icon in steps of ten: 87 gives the 80 icon with the text "87%", and anything
     * below 20, negative values included, gives the 10 icon. The text always shows the raw value.
     */
    private View getBatView(int bat) {

        if (bat >= 100) {
            return getView(R.mipmap.box_charging100_icon, bat + "%");
        } else if (bat >= 90) {
            return getView(R.mipmap.box_charging90_icon, bat + "%");
        } else if (bat >= 80) {
            return getView(R.mipmap.box_charging80_icon, bat + "%");
        } else if (bat >= 70) {
            return getView(R.mipmap.box_charging70_icon, bat + "%");
        } else if (bat >= 60) {
            return getView(R.mipmap.box_charging60_icon, bat + "%");
        } else if (bat >= 50) {
            return getView(R.mipmap.box_charging50_icon, bat + "%");
        } else if (bat >= 40) {
            return getView(R.mipmap.box_charging40_icon, bat + "%");
        } else if (bat >= 30) {
            return getView(R.mipmap.box_charging30_icon, bat + "%");
        } else if (bat >= 20) {
            return getView(R.mipmap.box_charging20_icon, bat + "%");
        } else {
            return getView(R.mipmap.box_charging10_icon, bat + "%");
        }
    }

    private View getView(int icon, String name) {
        // Inflating with a null parent drops the root's layout_ attributes, so
        // LinearLayout.addView later gives the chip default wrap-content params.
        View parent = LayoutInflater.from(mContext).inflate(R.layout.layout_statue_icon, null);
        ImageView img_icon = parent.findViewById(R.id.img_icon);
        TextView tv_name = parent.findViewById(R.id.tv_name);
        GlideUtil.loadImgResour(mContext, icon, img_icon);
        tv_name.setText(name);
        return parent;
    }

    /**
     * Builds the same chip as getView, but loadGif lets the icon play as an animation; it is used
     * for the charging state.
     */
    private View getGifView(int icon, String name) {
        View parent = LayoutInflater.from(mContext).inflate(R.layout.layout_statue_icon, null);
        ImageView img_icon = parent.findViewById(R.id.img_icon);
        TextView tv_name = parent.findViewById(R.id.tv_name);
        GlideUtil.loadGif(mContext, icon, img_icon);
        tv_name.setText(name);
        return parent;
    }

    private void getGooglweAddress() {
        // Disposes any running address stream first, so two lookups never race to fill the same
        // items.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }

        GeoCoder coder = GeoCoder.newInstance();
        mSubscribe = Observable.fromIterable(getData()).filter(item -> TextUtils.isEmpty(((CarListData) item).getAdress())).concatMap(carItem -> {
            return Observable.create(e -> {
                CarListData carListData = (CarListData) carItem;

            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carItem -> {
                    CarListData data = (CarListData) carItem;
                    notifyItemChanged(getData().indexOf(data));
                }, throwable -> {
                    coder.destroy();
                }, () -> {
                    coder.destroy();
                });
    }

    /**
     * Replaces the single listener. Passing null turns every row button into a no-op.
     */
    public void setOnButtonActionListener(OnButtonActionListener listener) {
        this.mListener = listener;
    }

    private void postionAdress() {
        // Disposing the previous stream also destroys its GeoCoder through doOnDispose.
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        // One GeoCoder serves every item in this run. concatMap subscribes to the next item only
        // after the current one completes, so setting the result listener per item cannot hand a
        // result to the wrong item.
        GeoCoder coder = GeoCoder.newInstance();
        // Only items whose getAdress is empty are looked up. For an empty list, the stream
        // completes at once and the coder is destroyed.
        mSubscribe = Observable.fromIterable(getData()).filter(item -> TextUtils.isEmpty(((CarListData) item).getAdress())).concatMap(carItem -> {
            return Observable.create(e -> {
                CarListData carListData = (CarListData) carItem;
                coder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
                    @Override
                    public void onGetGeoCodeResult(GeoCodeResult result) {
                        LogPlus.e(result.getAddress());
                    }

                    @Override
                    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                        // Both outcomes set Address and then call onNext and onComplete. The
                        // completion is what lets concatMap move to the next item; without it the
                        // queue would stall after the first lookup.
                        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                            // A successful lookup stores the address text followed, with no
                            // separator, by the semantic description.
                            carListData.Address = result.getAddress() + result.getSematicDescription();
                            e.onNext(carListData);
                            e.onComplete();
                        } else {
                            // A failed or null result stores the location_failed text, so the row
                            // shows a message instead of staying blank.
                            carListData.Address = mContext.getResources().getString(R.string.location_failed);
                            e.onNext(carListData);
                            e.onComplete();
                        }
                    }
                });
                // Lat goes first because LatLng takes latitude and then longitude. The point is
                // converted from GPS coordinates before the request.
                LatLng originLatLng = new LatLng(carListData.Lat, carListData.Lon);

                // The request searches within a radius of 500 around the converted point.
                coder.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(gpsToGcj02(originLatLng))
                        .newVersion(1)
                        .radius(500));

            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(coder::destroy)
                .subscribe(carItem -> {
                    CarListData data = (CarListData) carItem;
                    // The row is found with indexOf in the current data and redrawn on the main
                    // thread, as observeOn guarantees.
                    notifyItemChanged(getData().indexOf(data));
                }, throwable -> {
                    // The coder is destroyed on error and on completion as well as on dispose, so
                    // each run releases the instance it created.
                    coder.destroy();
                }, () -> {
                    coder.destroy();
                });
    }

    /**
     * Converts a GPS-frame point with the map SDK's CoordinateConverter. If conversion throws, the
     * stack trace is printed and the unconverted point is returned, so the lookup still runs.
     */
    private LatLng gpsToGcj02(LatLng originLatLng) {
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        try {
            converter.coord(originLatLng);
            LatLng latLng = converter.convert();
            return latLng;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return originLatLng;
    }

    @Override
    public void setNewData(List<? extends T> list) {
        // The lookup starts only after the base class has stored the list, because it iterates
        // getData().
        super.setNewData(list);
        // LocalFile.getLanguage() must not be null. "en" sends lookups through HomeApi and any
        // other value through GeoCoder.
        if (LocalFile.getLanguage().equals("en")) {
            positionGoogleAddress();
        } else {
            postionAdress();
        }
    }

    @Override
    public void appendData(List<? extends T> list) {
        // The lookup runs over the whole list, not just the appended items. Rows that already have
        // an address are skipped by the filter, and any run still in progress is disposed.
        super.appendData(list);
        if (LocalFile.getLanguage().equals("en")) {
            positionGoogleAddress();
        } else {
            postionAdress();
        }
    }

    /**
     * Does the same item-by-item lookup through HomeApi with no GeoCoder. Errors reaching the
     * subscriber are dropped by the empty error handler.
     */
    private void positionGoogleAddress() {
        if (mSubscribe != null && !mSubscribe.isDisposed()) {
            mSubscribe.dispose();
        }
        mSubscribe = Observable.fromIterable(getData()).filter(item -> TextUtils.isEmpty(((CarListData) item).getAdress())).concatMap(carItem -> {
            return Observable.create(e -> {
                CarListData carListData = (CarListData) carItem;
                // Shared failure path: it stores location_failed and completes the inner stream,
                // so concatMap moves on to the next item.
                Runnable failed = () -> {
                    carListData.Address = mContext.getResources().getString(R.string.location_failed);
                    e.onNext(carListData);
                    e.onComplete();
                };
                // Lat is passed before Lon. Every callback path ends in onNext and onComplete, so
                // one item's failure does not block the ones after it.
                HomeApi.get().GeocodingByOpenStreetMap(carListData.Lat, carListData.Lon, new Bean01Callback<LocationCallBack>() {
                    @Override
                    public void onSuccess(LocationCallBack data) {
                        // Only a result code of 200 counts as success; its FObject becomes the
                        // address text, and any other code stores location_failed.
                        if (data.getResult() == 200) {
                            carListData.Address = data.getFObject();
                            e.onNext(carListData);
                            e.onComplete();
                        } else {
                            carListData.Address = mContext.getResources().getString(R.string.location_failed);
                            e.onNext(carListData);
                            e.onComplete();
                        }
                    }

                    @Override
                    public void onFailure(String msg, Throwable e) {
                        failed.run();
                    }
                });
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carItem -> {
                    CarListData data = (CarListData) carItem;
                    notifyItemChanged(getData().indexOf(data));
                }, throwable -> {
                });
    }

    private com.google.android.gms.maps.model.LatLng gpsToGoogle(com.google.android.gms.maps.model
                                                                             .LatLng originLatLng) {
        // LatlngToMars takes longitude before latitude, the reverse of LatLng's order, and the
        // Google LatLng is rebuilt from the returned point's lat and lng.
        Point point = MarsUtilNew.LatlngToMars("google", originLatLng.longitude, originLatLng.latitude);
        com.google.android.gms.maps.model.LatLng latLng = new com.google.android.gms.maps.model
                .LatLng(point.getLat(), point.getLng());
        return latLng;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        // Every view type uses the same row layout, so all the variants above are produced by
        // changing visibility within it.
        return R.layout.item_car_list;
    }


    /**
     * Action codes: 1 and 2 are the first two buttons; 3 is child-lock list, 4 unlock (from either
     * extra button), 5 fuel curve, 6 oil and power, 7 video and 8 the bind label.
     */
    public interface OnButtonActionListener {
        void onAction(int action, int position);
    }
}
