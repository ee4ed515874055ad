package e.a.a.a.m;

import cz.msebera.android.httpclient.protocol.BasicHttpContext;

/**
 * Stands for httpclient's BasicHttpContext (obfuscated e.a.a.a.m.e_2).
 */
public class e_2 extends BasicHttpContext {
}
