/*
 * Pairs a name with an int status that stays 0 unless the constructor sets it.
 */
package com.zaltetix.jointCloud.home.model;

public class AddLockBean {
     public   String name;
    public int statue=0;

    public AddLockBean() {
    }

    public AddLockBean(String name,int statue) {
        this.name = name;
        this.statue=statue;
    }
}
