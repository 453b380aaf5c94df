/*
 * Holds one row of the widget list, either a live terminal session or a saved host, as filled in
 * by ScreenListRemoteViewsFactory and read back in its getViewAt.
 */
package com.server.auditor.ssh.client.screenwidget;

import android.graphics.drawable.Drawable;

import com.server.auditor.ssh.client.models.connections.Connection;

public class ScreenListItemModel {
    private String title;
    /**
     * Number of active sessions for a host row; stays 0 for terminal rows.
     */
    private int count;
    /**
     * Starts as an empty string so a row that never gets a subtitle shows blank text.
     */
    private CharSequence subtitle = "";
    private Drawable icon;
    /**
     * Session id narrowed to int; set only for terminal rows and sent as the click extra.
     */
    private int itemId;
    private Connection connection;
    private TypeItem type;
    /**
     * True only on the first row of each section, which shows the type name as a section label.
     */
    private boolean header = false;

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public CharSequence getSubtitle() {
        return subtitle;
    }

    public Drawable getIcon() {
        return icon;
    }

    public int getItemId() {
        return itemId;
    }

    public Connection getConnection() {
        return connection;
    }

    public TypeItem getType() {
        return type;
    }

    public boolean isHeader() {
        return header;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSubtitle(CharSequence subtitle) {
        this.subtitle = subtitle;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setType(TypeItem type) {
        this.type = type;
    }

    /**
     * Section of a row; the constant's name is shown as the section label text.
     */
    public enum TypeItem {
        Hosts, Terminals

    }
}
