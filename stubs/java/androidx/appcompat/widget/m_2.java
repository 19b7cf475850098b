package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.PresenterCallback;

// Stand-in for appcompat's ActionMenuPresenter state (R8 name) that its popup callback reads: the
// presenter's callback (c0), its menu (Z) and the id of the open submenu (w0).
public class m_2 {
    public PresenterCallback c0;
    public MenuBuilder Z;
    public int w0;
}
