package d.d.b.b.a.b;

/**
 * Stand-in for Play Core's InstallStateUpdatedListener (obfuscated c_2): a(event) receives a b_2.
 */
public interface c_2 {
    void a(Object event);
}
