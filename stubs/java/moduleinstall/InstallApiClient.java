// Stand-in for Google Play services' ModuleInstallClient: the client module-availability
// requests are made with.
package moduleinstall;

public class InstallApiClient {
}
