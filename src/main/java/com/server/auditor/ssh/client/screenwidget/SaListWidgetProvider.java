/*
 * Drives the home-screen widget. For each widget id, it picks a layout by theme mode, attaches the
 * list adapter service, sets click templates and the empty-view text, then pushes the views and
 * asks the list to reload. Updates come from the system through onUpdate and from the
 * "action_send_connections" broadcast through onReceive, which refreshes every instance of this
 * provider. The first onUpdate in a process also registers that instance as a receiver on the
 * application context, so the broadcast reaches it. Every click opens MainActivity, and the clicks
 * are told apart by their intent action.
 */
package com.server.auditor.ssh.client.screenwidget;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.server.auditor.ssh.client.R;
import com.server.auditor.ssh.client.app.TermiusApplication;
import com.server.auditor.ssh.client.app.TermiusStorage;
import com.server.auditor.ssh.client.navigation.MainActivity;

public class SaListWidgetProvider extends AppWidgetProvider {

    /**
     * Holds the instance registered in onUpdate; a non-null value means the dynamic registration
     * has already happened in this process.
     */
    private static SaListWidgetProvider sRegisteredReceiver;

    /**
     * Points the widget's list at SaListRemoteViewsService and shows tvEmptyView whenever the
     * factory reports zero items.
     */
    private void bindRemoteAdapter(RemoteViews remoteViews, Context context, int appWidgetId) {
        Intent intent = new Intent(context, SaListRemoteViewsService.class);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // Intent equality ignores extras, so the widget id is folded into the data URI; otherwise
        // every widget id would resolve to the same intent and share one factory.
        intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
        remoteViews.setRemoteAdapter(appWidgetId, R.id.lvList, intent);
        remoteViews.setEmptyView(R.id.lvList, R.id.tvEmptyView);
    }

    private void bindPendingIntents(RemoteViews remoteViews, Context context) {
        Intent intentList = new Intent(context, MainActivity.class);
        intentList.setAction("action_on_click");
        // On Android 12 and later the template must be mutable so each row's fill-in intent from
        // getViewAt can add its extras; the same PendingIntent also opens from the header.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intentList, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0, ActivityOptions.makeBasic().toBundle());
        remoteViews.setPendingIntentTemplate(R.id.lvList, pendingIntent);
        remoteViews.setOnClickPendingIntent(R.id.llWidgetHeader, pendingIntent);
    }

    private void bindQuickConnectButton(RemoteViews remoteViews, Context context) {
        Intent intentQuickConnect = new Intent(context, MainActivity.class);
        intentQuickConnect.setAction("action_open_quick_connect");
        // Immutable here because nothing is filled in. Request code 0 is shared with the other
        // PendingIntents, which stay distinct only through their different actions.
        PendingIntent pendingIntentQuickConnect = PendingIntent.getActivity(context, 0, intentQuickConnect, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0, ActivityOptions.makeBasic().toBundle());
        remoteViews.setOnClickPendingIntent(R.id.ImageViewQuickConnect, pendingIntentQuickConnect);
    }

    private void updateWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId) {
        // When "is_widget_enabled" is false the factory returns no items, so the empty view shows
        // a lock text whose tap opens MainActivity with "action_learn_more_pro".
        boolean isPro = TermiusStorage.getInstance().getPreferences().getBoolean("is_widget_enabled", false);
        int themeMode = TermiusStorage.getInstance().getThemeMode();
        // Theme mode 0 picks the white layout, 1 the dark one, and any other value the default
        // layout.
        RemoteViews remoteViews = switch (themeMode) {
            case 0 ->
                    new RemoteViews(context.getPackageName(), R.layout.home_screen_widget_white);
            case 1 ->
                    new RemoteViews(context.getPackageName(), R.layout.home_screen_widget_dark);
            default -> new RemoteViews(context.getPackageName(), R.layout.home_screen_widget);
        };
        bindRemoteAdapter(remoteViews, context, appWidgetId);
        if (!isPro) {
            remoteViews.setTextViewText(R.id.tvEmptyView, context.getString(R.string.lock_widget_list_text));
            Intent intentNotPro = new Intent(context, MainActivity.class);
            intentNotPro.setAction("action_learn_more_pro");
            remoteViews.setOnClickPendingIntent(R.id.tvEmptyView, PendingIntent.getActivity(context, 0, intentNotPro, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_MUTABLE : 0, ActivityOptions.makeBasic().toBundle()));
        } else {
            remoteViews.setTextViewText(R.id.tvEmptyView, context.getString(R.string.empty_widget_list));
        }
        bindPendingIntents(remoteViews, context);
        bindQuickConnectButton(remoteViews, context);

        appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        // Makes the system call onDataSetChanged on this widget's factory, which rebuilds the
        // rows.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.lvList);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        String action = intent.getAction();
        // Only this custom action triggers a refresh here; other actions are left to
        // super.onReceive, which dispatches the system update to onUpdate.
        if (action.equals("action_send_connections")) {
            ComponentName thisAppWidget = new ComponentName(context, SaListWidgetProvider.class);
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            int[] appWidgetIds = appWidgetManager.getAppWidgetIds(thisAppWidget);
            for (int appWidgetId : appWidgetIds) {
                updateWidget(context, AppWidgetManager.getInstance(context), appWidgetId);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        IntentFilter filter = new IntentFilter();
        filter.addAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        filter.addAction("action_send_connections");
        // Registered once per process, so later updates do not add further receivers.
        if (sRegisteredReceiver == null) {
            sRegisteredReceiver = this;
            // Registered on the application context rather than the passed one, with
            // RECEIVER_NOT_EXPORTED so other apps cannot deliver to it.
            ContextCompat.registerReceiver(TermiusApplication.getAppContext(), this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        }
        for (int widgetId : appWidgetIds) {
            updateWidget(context, appWidgetManager, widgetId);
        }
    }
}
