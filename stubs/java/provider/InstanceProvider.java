package provider;

// Stand-in for a dagger Provider: get() builds the instance; appUpdateInfo() is the same call
// under the name the Play Core app-update module gives it.
public interface InstanceProvider {
    Object get();

    default Object appUpdateInfo() {
        return get();
    }
}
