// Stand-in for a view-state listener of the libraries (SwipeDismissBehavior's listener): told the
// new drag state.
package widgets;

public interface ViewStateHandler {
    void update(int state);
}
