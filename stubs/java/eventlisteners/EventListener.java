package eventlisteners;

// Stand-in for Google Analytics for Firebase's event listener (measurement, a Play services
// library these machines lack). The code only registers and compares listeners, so it calls no
// member of it.
public interface EventListener {
}
