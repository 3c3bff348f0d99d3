package matrix;

/** The nine values of an affine 3x3 matrix, in android.graphics.Matrix's order. */
public class MatrixValues {

    private final float[] values;

    public MatrixValues(float[] values) {
        this.values = values;
    }

    /**
     * The inverse: for the image view's matrix, which maps the bitmap onto the view, the one that
     * maps view coordinates back to the bitmap's.
     */
    public MatrixValues normalize() {
        // Only the six affine values are read. For example, scale 2 with shift 10,0 inverts to
        // scale 0.5 with shift -5,0. A det of 0 yields infinite or NaN values.
        float a = values[0], b = values[1], c = values[2];
        float d = values[3], e = values[4], f = values[5];
        float det = a * e - b * d;
        return new MatrixValues(new float[]{
                e / det, -b / det, (b * f - e * c) / det,
                -d / det, a / det, (d * c - a * f) / det,
                0, 0, 1});
    }

    public float[] toArray() {
        return values.clone();
    }
}
