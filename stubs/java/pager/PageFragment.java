// Stand-in for the fragment a library callback holds (a role R8 merged into CallbackDispatcher; the
// library internals are absent here).
package pager;

public class PageFragment {
}
