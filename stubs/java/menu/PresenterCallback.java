package menu;

import androidx.appcompat.view.menu.MenuBuilder;

// Stand-in for appcompat's MenuPresenter.Callback under the names the code gives its two calls:
// a menu closed, and a submenu opened.
public interface PresenterCallback {
    void onMenuModeChange(MenuBuilder menu, boolean allMenusAreClosing);

    boolean onSubMenuSelected(MenuBuilder subMenu);
}
