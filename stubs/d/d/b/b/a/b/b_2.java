package d.d.b.b.a.b;

/**
 * Stand-in for Play Core's in-app update InstallState (obfuscated b_2): a is the install status
 * (11 is "downloaded").
 */
public class b_2 {
    public int a;
}
