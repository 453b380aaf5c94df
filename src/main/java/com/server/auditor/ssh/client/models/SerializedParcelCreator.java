package com.server.auditor.ssh.client.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Parcelable.Creator for the connection models, which are written to a parcel as their
 * Serializable form.
 */
public final class SerializedParcelCreator<T extends Serializable> implements Parcelable.Creator<T> {
    private final Class<T> type;

    public SerializedParcelCreator(Class<T> type) {
        this.type = type;
    }

    @Override
    public T createFromParcel(Parcel source) {
        return type.cast(source.readSerializable());
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(int size) {
        return (T[]) java.lang.reflect.Array.newInstance(type, size);
    }
}
