package androidx.fragment.app;

// Stand-in for the fragment host's menu entry (R8 name) that toolbar menu callbacks walk: a is
// the host whose menu is prepared (s) or asked to handle a selection (o).
public class c0_2 {
    public final Host a;

    public c0_2(Host host) {
        this.a = host;
    }

    public interface Host {
        void s();

        boolean o();
    }
}
