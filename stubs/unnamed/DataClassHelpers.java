// Stand-in for the steps of Kotlin data-class hashCode/toString.
package unnamed;

public final class DataClassHelpers {
    public static int hashStep(float value, int acc, int mul) {
        return (Float.hashCode(value) + acc) * mul;
    }

    public static String finish(StringBuilder sb, float value, char end) {
        return sb.append(value).append(end).toString();
    }
}
