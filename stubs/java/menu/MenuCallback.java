package menu;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

// Stand-in for appcompat's MenuBuilder.Callback under the names the code gives its two calls:
// an item was picked, and the menu changed.
public interface MenuCallback {
    boolean onItemSelected(MenuBuilder menu, MenuItem item);

    void onMenuChanged(MenuBuilder menu);
}
