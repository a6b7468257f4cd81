// Stand-in for the PaperParcel 1.x runtime (not served): marker for the generated XParcel wrappers.
package nz.bradcampbell.paperparcel;

import android.os.Parcelable;

public interface TypedParcelable<T> extends Parcelable {
}
