// Stand-in for the PaperParcel 1.x runtime (not served): parcels a data class through its XParcel wrapper.
package nz.bradcampbell.paperparcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

/**
 * The wrapper is the class named data class + "Parcel" in the same package, with a constructor
 * taking the data class, a field {@code data} and a static {@code CREATOR}.
 */
public interface PaperParcelable extends Parcelable {

    @Override
    default int describeContents() {
        return 0;
    }

    @Override
    default void writeToParcel(Parcel dest, int flags) {
        Creator.wrap(this).writeToParcel(dest, flags);
    }

    final class Creator<T> implements Parcelable.Creator<T> {
        private final Class<? extends T> type;

        public Creator(Class<? extends T> type) {
            this.type = type;
        }

        @Override
        public T createFromParcel(Parcel source) {
            try {
                Class<?> wrapperClass = wrapperClass(type);
                Field creatorField = wrapperClass.getDeclaredField("CREATOR");
                creatorField.setAccessible(true);
                Object wrapper = ((Parcelable.Creator<?>) creatorField.get(null)).createFromParcel(source);
                Field dataField = wrapperClass.getDeclaredField("data");
                dataField.setAccessible(true);
                return type.cast(dataField.get(wrapper));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot read " + type.getName() + " through its wrapper", e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public T[] newArray(int size) {
            return (T[]) Array.newInstance(type, size);
        }

        static Parcelable wrap(Object data) {
            try {
                Constructor<?> constructor = wrapperClass(data.getClass()).getDeclaredConstructor(data.getClass());
                constructor.setAccessible(true);
                return (Parcelable) constructor.newInstance(data);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot wrap " + data.getClass().getName(), e);
            }
        }

        private static Class<?> wrapperClass(Class<?> dataClass) throws ClassNotFoundException {
            return Class.forName(dataClass.getName() + "Parcel", true, dataClass.getClassLoader());
        }
    }
}
