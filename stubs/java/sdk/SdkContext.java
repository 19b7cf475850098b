// Stand-in for ML Kit's MlKitContext (no Play services host here): the context the ML Kit
// components are looked up in. The code only asks the component container for it.
package sdk;

public final class SdkContext {
}
