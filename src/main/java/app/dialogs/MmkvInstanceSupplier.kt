package app.dialogs

import com.tencent.mmkv.MMKV

/**
 * Kinds 0 to 4 return Unit. Kind 5 and above return MMKV.defaultMMKV(). The companion holds one shared
 * instance for each kind from 0 to 5.
 */
class MmkvInstanceSupplier(private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            0 -> Unit
            1 -> Unit
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> {
                MMKV.defaultMMKV()
            }
            else -> {
                MMKV.defaultMMKV()
            }
        }
    }
    companion object {
        @JvmField
        val firstProvider = MmkvInstanceSupplier(0)
        @JvmField
        val secondProvider = MmkvInstanceSupplier(1)
        @JvmField
        val thirdProvider = MmkvInstanceSupplier(2)
        @JvmField
        val fourthProvider = MmkvInstanceSupplier(3)
        @JvmField
        val fifthProvider = MmkvInstanceSupplier(4)
        @JvmField
        val sixthProvider = MmkvInstanceSupplier(5)
    }
}
