// Stand-in for trikita jedux (not served): an action with a type and an optional value.
package trikita.jedux;

public class Action<T extends Enum, V> {
    public final T type;
    public final V value;

    public Action(T type) {
        this(type, null);
    }

    public Action(T type, V value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return type + (value == null ? "" : " " + value);
    }
}
