/*
 * Mutable holder for one int, readable through the public field or getValue.
 */
package unnamed;

public class ValueHolder  {
    public int value;

    public ValueHolder(int i) {
        this.value=i;
    }

    public int getValue() {
        return  value;
    }
}
