/*
 * Gives beforeTextChanged and onTextChanged empty bodies and leaves afterTextChanged abstract, so
 * anonymous subclasses such as SearchEditText's watcher override a single method.
 */
package com.zaltetix.jointCloud.utlis;

import android.text.TextWatcher;

/**
 * A TextWatcher whose users only implement afterTextChanged.
 */
public abstract class MyWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
