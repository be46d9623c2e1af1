package duia.living.sdk.core.helper

class DataListenContainer<T> {
    private val blocks = arrayListOf<(T) -> Unit>()

    var value: T? = null
        set(value) {
            // Every set, even with an unchanged value, notifies all listeners synchronously on the
            // caller's thread.
            field = value
            // The cast is unchecked, so a null assignment reaches listeners as null even when T is
            // non-null.
            @Suppress("UNCHECKED_CAST")
            blocks.forEach { it(value as T) }
        }

    fun addListener(block: (T) -> Unit) {
        if (!blocks.contains(block)) {
            // The block itself is stored, so the contains check matches it,
            // and adding the same block twice registers it once.
            blocks.add(block)
        }
    }
}
