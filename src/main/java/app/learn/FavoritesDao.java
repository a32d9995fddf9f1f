package app.learn;

/**
 * The bookmarks of pat_fav_list: whether an id is bookmarked, 1 or 0.
 */
public interface FavoritesDao {
    int isFavorite(int id);
}
