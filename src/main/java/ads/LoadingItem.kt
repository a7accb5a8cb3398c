package ads

/**
 * The row BaseListAdAdapter shows in place of the songs when the list is empty; it hosts the
 * adapter's empty view.
 */
class LoadingItem
