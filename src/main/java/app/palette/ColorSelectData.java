/*
 * Holds one palette slot's color and whether it is the selected cell; both fields are mutable, so
 * equality and hash change when the selection flag is flipped.
 */
package app.palette;

public final class ColorSelectData {

    public int color;
    public boolean isSelected;

    public String toString() {
        return new StringBuilder("ColorSelectData(color=").append(this.color)
                .append(", isSelect=").append(this.isSelected)
                .append(')').toString();
    }

    public ColorSelectData(int colorValue, boolean select) {
        this.color = colorValue;
        this.isSelected = select;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorSelectData)) {
            return false;
        }
        ColorSelectData data = (ColorSelectData) obj;
        if (this.color != data.color) {
            return false;
        }
        return this.isSelected == data.isSelected;
    }

    public int hashCode() {
        // E.g. color 2 selected gives 2*31+1 = 63; for large colors the int product simply wraps.
        int result = this.color * 31;
        return result + (this.isSelected ? 1 : 0);
    }
}
