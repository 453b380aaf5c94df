/*
 * Pairs an S3 bucket with a region string so the pair can cross Android component boundaries as a
 * Parcelable. The region is written as a string and the bucket through Java serialization, and the
 * parcel constructor reads them back in the same order.
 */
package com.server.auditor.ssh.client.sftp.aws;

import android.os.Parcel;
import android.os.Parcelable;

import com.amazonaws.services.s3.model.Bucket;

public class RegionBucketWrapper implements Parcelable {

    private String mRegion;
    private Bucket mBucket;

    public RegionBucketWrapper(String region, Bucket bucket) {
        this.mRegion = region;
        this.mBucket = bucket;
    }

    public Bucket getBucket() {
        return mBucket;
    }

    public String getRegion() {
        return mRegion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mRegion);
        // Bucket must be Serializable for this to compile. The parcel constructor must read these
        // two values in exactly this order.
        dest.writeSerializable(mBucket);
    }

    protected RegionBucketWrapper(Parcel in) {
        this.mRegion = in.readString();
        this.mBucket = (Bucket) in.readSerializable();
    }

    public static final Creator<RegionBucketWrapper> CREATOR = new Creator<RegionBucketWrapper>() {
        @Override
        public RegionBucketWrapper createFromParcel(Parcel source) {
            return new RegionBucketWrapper(source);
        }

        @Override
        public RegionBucketWrapper[] newArray(int size) {
            return new RegionBucketWrapper[size];
        }
    };
}
