package app.settings.items

/**
 * Content type lookup of a list item: the item is read, but no content type is given.
 */
class ListIndexAction(
    private val variant: Int,
    private val list: List<*>
) : (Int) -> Any? {

    /**
     * Every variant reads list[index] and discards it, so a bad index still throws; the result is
     * always null.
     */
    override fun invoke(index: Int): Any? {
        when (variant) {
            0 -> list.get(index)
            1 -> list.get(index)
            2 -> list.get(index)
            3 -> list.get(index)
            4 -> list.get(index)
            else -> list.get(index)
        }
        return null
    }
}
