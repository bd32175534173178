// Stand-in for the HMS scan kit's HmsScanAnalyzerOptions (the kit is not served here): which code
// types to look for, and photo mode (a still picture, searched harder than a camera frame).
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

public class HmsScanAnalyzerOptions implements Parcelable {
    public final int[] scanTypes;
    public final boolean photoMode;

    HmsScanAnalyzerOptions(int[] scanTypes, boolean photoMode) {
        this.scanTypes = scanTypes;
        this.photoMode = photoMode;
    }

    /** True when codes of the type are wanted (ALL_SCAN_TYPE, or no type given, wants every type). */
    public boolean wants(int type) {
        for (int t : scanTypes) {
            if (t == HmsScan.ALL_SCAN_TYPE || t == type) {
                return true;
            }
        }
        return scanTypes.length == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeIntArray(scanTypes);
        dest.writeInt(photoMode ? 1 : 0);
    }

    public static final Parcelable.Creator<HmsScanAnalyzerOptions> CREATOR = new Parcelable.Creator<HmsScanAnalyzerOptions>() {
        @Override
        public HmsScanAnalyzerOptions createFromParcel(Parcel in) {
            return new HmsScanAnalyzerOptions(in.createIntArray(), in.readInt() == 1);
        }

        @Override
        public HmsScanAnalyzerOptions[] newArray(int size) {
            return new HmsScanAnalyzerOptions[size];
        }
    };

    public static class Creator {
        private int[] scanTypes = new int[0];
        private boolean photoMode;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            scanTypes = new int[moreTypes.length + 1];
            scanTypes[0] = type;
            System.arraycopy(moreTypes, 0, scanTypes, 1, moreTypes.length);
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(scanTypes, photoMode);
        }
    }
}
