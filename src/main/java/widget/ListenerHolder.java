package widget;

// Owner of a ClickHandler of a kind outside 0-26: the handler runs its payload listener, then
// notifies the owner.
public interface ListenerHolder extends ListenerWrapper {
}
