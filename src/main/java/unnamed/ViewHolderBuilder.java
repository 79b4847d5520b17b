package unnamed;

/**
 * Tag type of ItemViewHolder's public constructor; callers pass null.
 */
public final class ViewHolderBuilder {

    private ViewHolderBuilder() {
    }
}
