/*
 * A piecewise rational curve through (0,0), (midpoint, midpoint) and (1,1), shaped by shapeFactor,
 * whose value and slope are exposed through getValue and getDerivative. Both branches give
 * midpoint at v = midpoint, so the curve is continuous there.
 */
package unnamed;

public class CurveFunction extends CurveBase {

    public double shapeFactor;
    public double midpoint;

    public CurveFunction(String configString) {
        int start, nextComma;
        config = configString;

        // Reads the first two comma-terminated numbers after '(': "(2, 0.5,)" gives shapeFactor 2
        // and midpoint 0.5; a missing second comma makes substring throw.
        start = configString.indexOf('(');
        nextComma = configString.indexOf(',', start);
        shapeFactor = (Double.parseDouble(configString.substring(start + 1, nextComma).trim()));
        start = nextComma + 1;
        nextComma = configString.indexOf(',', start);
        midpoint = (Double.parseDouble(configString.substring(start, nextComma).trim()));

    }

    @Override
    public double getValue(double v) {
        return computeValue(v);
    }

    @Override
    public double getDerivative(double v) {
        return computeDerivative(v);
    }

    public final double computeDerivative(double v) {
        double x;

        if (v < midpoint) {
            x = shapeFactor * midpoint * midpoint / ((v + (midpoint - v) * shapeFactor) * (v + (midpoint - v) * shapeFactor));
        } else {
            x = (midpoint - 1) * shapeFactor * (midpoint - 1) / ((-shapeFactor * (midpoint - v) - v + 1) * (-shapeFactor * (midpoint - v) - v + 1));
        }
        return x;
    }

    public final double computeValue(double v) {

        double x;

        if (v < midpoint) {
            // Example with shapeFactor 2, midpoint 0.5 and v 0.25: 0.125 / (0.25 + 0.5) ≈ 0.167.
            x = (v * midpoint) / (v + (midpoint - v) * shapeFactor);
        } else {
            x = 1 + (1 - midpoint) * (v - 1) / (1 - v - shapeFactor * (midpoint - v));
        }
        return x;
    }

}
