/*
 * Implements SharedPreferences over a private file, turning every write into one encrypted string
 * and every read back into a typed value. The Editor prefixes each value with a one-letter type
 * tag, encrypts it with a fresh random IV and stores the Base64 result under the plain key. The
 * getters decrypt the value, check the tag and fall back to the default on any mismatch.
 * getInstance builds one process-wide instance lazily, and the constructor loads its key.
 */
package com.pellatro.util.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Preferences whose values are stored AES-GCM encrypted in their own private file (secrets such
 * as the PIN). The key is made on first use and kept in a second private file. Values keep
 * their type; string sets are not supported.
 */
class EncryptedSharedPreferences private constructor(context: Context) : SharedPreferences {

    private val store: SharedPreferences =
        context.getSharedPreferences("encrypted_preferences", Context.MODE_PRIVATE)
    private val key: SecretKeySpec = loadKey(context)
    private val random = SecureRandom()

    private fun loadKey(context: Context): SecretKeySpec {
        val keyStore = context.getSharedPreferences("encrypted_preferences_key", Context.MODE_PRIVATE)
        val stored = keyStore.getString("key", null)
        // A stored key is reused. Otherwise 32 random bytes become a new AES-256 key, committed
        // synchronously before it is used.
        val bytes = if (stored != null) Base64.decode(stored, Base64.NO_WRAP) else {
            ByteArray(32).also {
                SecureRandom().nextBytes(it)
                keyStore.edit().putString("key", Base64.encodeToString(it, Base64.NO_WRAP)).commit()
            }
        }
        return SecretKeySpec(bytes, "AES")
    }

    private fun encrypt(plain: String): String {
        // A new 12-byte IV is drawn for each write, so equal values encrypt differently. The IV is
        // prepended, and doFinal appends the 128-bit tag, so a 1-byte value yields 12+1+16 = 29
        // bytes before Base64.
        val iv = ByteArray(12).also { random.nextBytes(it) }
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, key, GCMParameterSpec(128, iv))
        val sealed = cipher.doFinal(plain.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(iv + sealed, Base64.NO_WRAP)
    }

    private fun decrypt(stored: String): String? = try {
        val bytes = Base64.decode(stored, Base64.NO_WRAP)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        // The first 12 bytes are the IV and the rest is ciphertext plus tag. A different key or
        // altered bytes fail the tag check and yield null.
        cipher.init(Cipher.DECRYPT_MODE, key, GCMParameterSpec(128, bytes, 0, 12))
        String(cipher.doFinal(bytes, 12, bytes.size - 12), Charsets.UTF_8)
    } catch (e: Exception) {
        null
    }

    /** The stored value as "type:value", decrypted; null when absent or unreadable. */
    private fun read(key: String): Pair<Char, String>? {
        val plain = store.getString(key, null)?.let { decrypt(it) } ?: return null
        // Decrypted text must be "type:value" with a one-letter type, so "i:42" gives ('i', "42").
        // Shorter text, or text without the colon, reads as absent.
        return if (plain.length >= 2 && plain[1] == ':') plain[0] to plain.substring(2) else null
    }

    override fun getAll(): MutableMap<String, *> {
        val all = HashMap<String, Any?>()
        for (name in store.all.keys) {
            // Entries that fail to decrypt or parse are skipped rather than failing the whole map.
            val (type, value) = read(name) ?: continue
            all[name] = when (type) {
                'i' -> value.toInt()
                'l' -> value.toLong()
                'f' -> value.toFloat()
                'b' -> value.toBoolean()
                else -> value
            }
        }
        return all
    }

    override fun getString(key: String, defValue: String?): String? =
        read(key)?.takeIf { it.first == 's' }?.second ?: defValue

    /**
     * No value is ever stored as a string set, so the defaults are always returned.
     */
    override fun getStringSet(key: String, defValues: MutableSet<String>?): MutableSet<String>? = defValues

    override fun getInt(key: String, defValue: Int): Int =
        read(key)?.takeIf { it.first == 'i' }?.second?.toIntOrNull() ?: defValue

    override fun getLong(key: String, defValue: Long): Long =
        read(key)?.takeIf { it.first == 'l' }?.second?.toLongOrNull() ?: defValue

    override fun getFloat(key: String, defValue: Float): Float =
        read(key)?.takeIf { it.first == 'f' }?.second?.toFloatOrNull() ?: defValue

    override fun getBoolean(key: String, defValue: Boolean): Boolean =
        read(key)?.takeIf { it.first == 'b' }?.second?.toBoolean() ?: defValue

    /**
     * Checks only that an entry is stored, so an unreadable value still counts as present while
     * the getters return the default.
     */
    override fun contains(key: String): Boolean = store.contains(key)

    override fun edit(): SharedPreferences.Editor = Editor(store.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        store.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        store.unregisterOnSharedPreferenceChangeListener(listener)
    }

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {

        private fun put(key: String, type: Char, value: Any): SharedPreferences.Editor {
            // Every type is stored as an encrypted string, so the underlying file holds only
            // strings.
            editor.putString(key, encrypt("$type:$value"))
            return this
        }

        /**
         * A null string removes the key instead of storing it.
         */
        override fun putString(key: String, value: String?): SharedPreferences.Editor =
            if (value == null) remove(key) else put(key, 's', value)

        override fun putStringSet(key: String, values: MutableSet<String>?): SharedPreferences.Editor =
            throw UnsupportedOperationException("String sets are not supported")

        override fun putInt(key: String, value: Int): SharedPreferences.Editor = put(key, 'i', value)

        override fun putLong(key: String, value: Long): SharedPreferences.Editor = put(key, 'l', value)

        override fun putFloat(key: String, value: Float): SharedPreferences.Editor = put(key, 'f', value)

        override fun putBoolean(key: String, value: Boolean): SharedPreferences.Editor = put(key, 'b', value)

        override fun remove(key: String): SharedPreferences.Editor {
            editor.remove(key)
            return this
        }

        override fun clear(): SharedPreferences.Editor {
            editor.clear()
            return this
        }

        override fun commit(): Boolean = editor.commit()

        override fun apply() = editor.apply()
    }

    companion object {
        @Volatile
        private var instance: EncryptedSharedPreferences? = null

        /**
         * Double-checked locking on the volatile field builds at most one instance, using the
         * application context when one is available.
         */
        @JvmStatic
        fun getInstance(context: Context): EncryptedSharedPreferences =
            instance ?: synchronized(this) {
                instance ?: EncryptedSharedPreferences(context.applicationContext ?: context).also { instance = it }
            }
    }
}
