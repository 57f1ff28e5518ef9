package com.zaltetix.jointCloud.home.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Answer of the menu query: the functions the account may open.
 */
public class FunctionBean {
    public int Result;
    public String Message;
    public List<FunctionData> FObject;

    /**
     * One menu entry. FSolutionID picks the screen; entries with FMenuLevle 1 are not shown. Parcelable,
     * as the home pages pass their entries in a Bundle.
     */
    public static class FunctionData implements Parcelable {
        public String FMenuName;
        public int FSolutionID;
        public int FMenuLevle;

        public FunctionData(String FMenuName, int FSolutionID) {
            this.FMenuName = FMenuName;
            this.FSolutionID = FSolutionID;
        }

        protected FunctionData(Parcel in) {
            FMenuName = in.readString();
            FSolutionID = in.readInt();
            FMenuLevle = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(FMenuName);
            dest.writeInt(FSolutionID);
            dest.writeInt(FMenuLevle);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FunctionData> CREATOR = new Creator<FunctionData>() {
            @Override
            public FunctionData createFromParcel(Parcel in) {
                return new FunctionData(in);
            }

            @Override
            public FunctionData[] newArray(int size) {
                return new FunctionData[size];
            }
        };
    }
}
