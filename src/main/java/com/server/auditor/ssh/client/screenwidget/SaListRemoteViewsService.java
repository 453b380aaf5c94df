/*
 * Supplies the widget's list with a new ScreenListRemoteViewsFactory built on the application
 * context for each factory request.
 */
package com.server.auditor.ssh.client.screenwidget;

import android.content.Intent;
import android.widget.RemoteViewsService;

public class SaListRemoteViewsService extends android.widget.RemoteViewsService {
    private ScreenListRemoteViewsFactory factory;

    @Override
    public RemoteViewsService.RemoteViewsFactory onGetViewFactory(Intent intent) {
        factory = new ScreenListRemoteViewsFactory(this.getApplicationContext());
        return factory;
    }
}
