package mm.sms.purchasesdk.e;

/**
 * Stand-in for the MM SMS billing SDK's screen scale holder, which is not available here: b is
 * the factor that d scales layout sizes by.
 */
public class r {
	public static float b = 1.0f;
}
