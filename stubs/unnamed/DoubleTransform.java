// Stand-in for java.util.function.DoubleUnaryOperator-like callback.
package unnamed;

public interface DoubleTransform {
    double apply(double value);
}
