// Stand-in for GMS log session id.
package d.c.a.c.d.c;

public final class b_2 {
  public static String a() {
    return java.util.UUID.randomUUID().toString();
  }
}
