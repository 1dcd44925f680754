/*
 * Implements a contextual action mode whose title, subtitle and custom view are held by an
 * ActionBarContextView, while its menu is a MenuBuilder that reports back to this object. Item
 * selections and menu mode changes arrive through the MenuBuilder callback and are forwarded to
 * the client's ActionMode.Callback. The client also gets the prepare call from invalidate and the
 * destroy call from finish.
 */
package app.actionmode;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionBarContextView;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.view.SupportMenuInflater;

import java.lang.ref.WeakReference;

public final class ActionModeImpl extends ActionMode implements MenuBuilder.Callback {
    public Context context;
    public ActionBarContextView contextView;
    public ActionMode.Callback callback;
    public MenuBuilder menu;
    /**
     * Set by the first finish call, so the client's destroy callback runs at most once per
     * instance.
     */
    public boolean finished;
    /**
     * Held weakly so this mode does not keep the custom view alive; getCustomView returns null
     * after it is collected or after setCustomView(null).
     */
    public WeakReference<View> customViewRef;

    public ActionModeImpl(Context context, ActionBarContextView contextView, ActionMode.Callback callback) {
        this.context = context;
        this.contextView = contextView;
        this.callback = callback;
        // The menu uses the context view's context rather than the constructor's context, and its
        // items default to showing as actions when there is room.
        MenuBuilder menu = new MenuBuilder(contextView.getContext());
        menu.setDefaultShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        this.menu = menu;
        // Registering this object routes item clicks to onMenuItemSelected and mode changes to
        // onMenuModeChange.
        menu.setCallback(this);
    }

    @Override
    public final View getCustomView() {
        return customViewRef != null ? customViewRef.get() : null;
    }

    @Override
    public final Menu getMenu() {
        return menu;
    }

    @Override
    public final MenuInflater getMenuInflater() {
        // A new inflater is created on each call, tied to the context view's context.
        return new SupportMenuInflater(contextView.getContext());
    }

    @Override
    public final CharSequence getSubtitle() {
        return contextView.getSubtitle();
    }

    @Override
    public final CharSequence getTitle() {
        return contextView.getTitle();
    }

    @Override
    public final void invalidate() {
        // Only re-runs the client's prepare step on the existing menu; nothing here redraws the
        // context view.
        callback.onPrepareActionMode(this, menu);
    }

    @Override
    public final boolean isTitleOptional() {
        return contextView.isTitleOptional();
    }

    @Override
    public final void setCustomView(View view) {
        contextView.setCustomView(view);
        customViewRef = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void setSubtitle(int resId) {
        // Resource ids are resolved with the constructor's context, not the context view's.
        String subtitle = context.getString(resId);
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setSubtitle(CharSequence subtitle) {
        contextView.setSubtitle(subtitle);
    }

    @Override
    public final void setTitle(int resId) {
        String title = context.getString(resId);
        contextView.setTitle(title);
    }

    @Override
    public final void setTitle(CharSequence title) {
        contextView.setTitle(title);
    }

    @Override
    public final void setTitleOptionalHint(boolean titleOptional) {
        // Both the base-class hint and the view are updated, and isTitleOptional reads the value
        // back from the view.
        super.setTitleOptionalHint(titleOptional);
        contextView.setTitleOptional(titleOptional);
    }

    @Override
    public final void finish() {
        // Repeated calls return early; finishing only notifies the client and leaves the view and
        // the menu untouched here.
        if (finished) {
            return;
        }
        finished = true;

        callback.onDestroyActionMode(this);
    }

    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        // The client's return value tells MenuBuilder whether the click was handled.
        return callback.onActionItemClicked(this, item);
    }

    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        // Re-prepares the menu, then shows the overflow menu only when a menu presenter exists.
        invalidate();
        contextView.showOverflowMenu();
    }
}
