package d.b.a;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

// Stands in for the Cashfree SDK (renamed): it starts the gateway's payment screen (not here)
// for a result with the order; the answer (txStatus) comes to onActivityResult. Never by itself.
public class a_2 {
    private static final a_2 instance = new a_2();

    private int orientation = 0;
    private String upiPackage = "";

    public static a_2 a() {
        return instance;
    }

    public void a(int orientation) {
        this.orientation = orientation;
    }

    public void a(String upiPackage) {
        this.upiPackage = upiPackage;
    }

    public void a(Activity activity, Map<String, String> order, String token, String stage) {
        // Starts a bare action intent, where the SDK opens its own payment activity.
        start(activity, new Intent("CHECKOUT"), order, token, stage);
    }

    public void b(Activity activity, Map<String, String> order, String token, String stage) {
        start(activity, new Intent("UPI").putExtra("upiClientPackage", upiPackage), order, token, stage);
    }

    private void start(Activity activity, Intent intent, Map<String, String> order, String token, String stage) {
        order.forEach(intent::putExtra);
        intent.putExtra("token", token).putExtra("stage", stage).putExtra("orientation", orientation);
        activity.startActivityForResult(intent, 9919);
    }
}
