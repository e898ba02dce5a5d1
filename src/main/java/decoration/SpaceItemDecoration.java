package decoration;

/** m6.SpaceItemDecoration under the name the palette uses. */
public class SpaceItemDecoration extends m6.SpaceItemDecoration {
    public SpaceItemDecoration(int space) {
        super(space);
    }
}
