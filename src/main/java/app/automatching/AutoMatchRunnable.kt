/*
 * Runs one of several unrelated deferred actions, chosen by the which code given to the
 * constructor, after casting resource and data to the types that action expects. Codes 0, 2 and 3
 * pass data to a callback or listener held in resource, and any other code shows a toast with an
 * IOException's message. Code 1 reads the text of an EditText and checks it against a shared rule
 * set, first using the field's own hints and then its siblings' hints. Matched values are merged
 * into the shared map i0_2.e, and the whole map is then posted as JSON through an executor.
 */
package app.automatching

import android.content.res.Resources
import android.graphics.Typeface
import android.util.Pair
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.facebook.appevents.h0_2
import com.facebook.appevents.i0_2
import com.facebook.appevents.n_2
import com.facebook.internal.b1_2
import e8.s_2
import j6.c2_2
import androidx.core.content.res.ResourcesCompat
import t4.f0_2
import video.master.downloader.dashboardui.tab.TabFragment
import java.io.IOException
import java.util.Locale
import java.util.regex.Pattern

/**
 * The which code selects the branch in run, and resource and data must have the types that branch
 * casts to, or run throws ClassCastException.
 */
class AutoMatchRunnable(resource: Any, data: Any, which: Int) : Runnable {
    private val which: Int
    private val resource: Any
    private val data: Any

    init {
        this.resource = resource
        this.data = data
        this.which = which
    }

    override fun run() {
        when (which) {
            POST_TYPEFACE -> {
                val callback = resource as ResourcesCompat.FontCallback
                val result = data as Typeface
                callback.onFontRetrieved(result)
            }

            PROCESS_USER_INFO -> {
                // Hash text typed into an EditText that matches a metadata rule and store it as user data
                val currentInfo = resource as View
                // Its set j holds every input already handled, so a text equal to an earlier one
                // after trimming and lowercasing ends the run at once.
                val contextWeakReference = data as u4.d_2
                val hasters: HashMap<String, String> = HashMap()
                if (currentInfo is EditText) {
                    // Input is trimmed and lowercased in the default locale, so "  ABC " becomes
                    // "abc" before the seen check.
                    var input = currentInfo.getText().toString().trim().lowercase(Locale.getDefault())
                    if (input.isEmpty() || contextWeakReference.j.contains(input)) {
                        return
                    }
                    // Input over 100 characters returns before it is added to j, so the same text
                    // is checked again on the next run.
                    if (input.length > 100) {
                        return
                    }
                    contextWeakReference.j.add(input)
                    val possibleHints: MutableList<String> = ArrayList()
                    // Hints come from the field itself: the value x4.d_2.g returns, then its tag,
                    // content description and resource entry name.
                    possibleHints.add(x4.d_2.g(currentInfo))
                    if (currentInfo.getTag() != null) {
                        possibleHints.add(currentInfo.getTag().toString())
                    }
                    if (currentInfo.getContentDescription() != null) {
                        possibleHints.add(currentInfo.getContentDescription().toString())
                    }
                    // getResourceName throws Resources.NotFoundException for an id with no
                    // resource entry, and in that case no name hint is added.
                    try {
                        if (currentInfo.getId() != View.NO_ID) {
                            val entry = currentInfo.getResources().getResourceName(
                                currentInfo.getId()
                            )
                            // A name such as "pkg:id/email_field" splits on the slash into two
                            // parts, and the second part, "email_field", becomes a hint.
                            val entryParts =
                                entry.split("/".toRegex()).toTypedArray()
                            if (entryParts.size == 2) {
                                possibleHints.add(entryParts[1])
                            }
                        }
                    } catch (e: Resources.NotFoundException) {
                    }
                    var processedHints: MutableList<String?> = ArrayList()
                    for (hint in possibleHints) {
                        // Empty hints and hints over 100 characters are skipped, and the rest are
                        // lowercased to match the input.
                        if (hint.isEmpty()) {
                            continue
                        }
                        if (hint.length > 100) {
                            continue
                        }
                        processedHints.add(hint.lowercase(Locale.getDefault()))
                    }
                    // Sibling hints are built at most once per run, and only when some rule fails
                    // on the field's own hints.
                    var siblingHints: MutableList<String?>? = null
                    // Iterates over a copy of u4.c_2.e, so changes to that shared set during the
                    // loop do not affect it.
                    for (rule in HashSet<u4.c_2>(u4.c_2.e)) {
                        var values = input
                        // For rule type r2 only digits and dots are kept, so "12.5 kg" becomes
                        // "12.5".
                        if (rule.a == "r2") {
                            values = Regex("[^\\d.]").replace(input, "")
                        }
                        // A non-empty rule.b must match the whole value or the rule is skipped. An
                        // empty b accepts any value.
                        if (!rule.b.isEmpty()) {
                            val ruleExclusionRegex = Pattern.compile(rule.b)
                            if (!ruleExclusionRegex.matcher(values).matches()) {
                                continue
                            }
                        }
                        // The rule applies if n_2.g returns true for the field's hints and rule.c.
                        // Otherwise the sibling hints are tried, and the rule is skipped if they
                        // fail too.
                        if (!n_2.g(
                                processedHints,
                                ArrayList(rule.c)
                            )
                        ) {
                            if (siblingHints == null) {
                                siblingHints = ArrayList<String?>()
                                val parent = currentInfo.getParent()
                                if (parent is ViewGroup) {
                                    val parentView = parent
                                    // Every child that x4.d_2.a returns for the parent, except the
                                    // field itself, adds the hints n_2.d gives for it.
                                    for (sibling in x4.d_2.a(parentView)) {
                                        if (currentInfo == sibling) {
                                            continue
                                        }
                                        siblingHints.addAll(n_2.d(sibling))
                                    }
                                }
                            }
                            if (!n_2.g(
                                    siblingHints,
                                    ArrayList(rule.c)
                                )
                            ) {
                                continue
                            }
                        }
                        // Each rule that gets this far hands hasters, its type rule.a and the
                        // value to this call. The loop below reads keys such as em, ph and ge from
                        // hasters.
                        u4.d_2.a_2.a(u4.d_2.n, hasters, rule.a, values)
                    }
                    // i0_2.a.a() runs only while the flag i0_2.c is false, and it runs before
                    // i0_2.e is read below.
                    if (!i0_2.c.get()) {
                        i0_2.a.a()
                    }
                    for (hashType in hasters.keys) {
                        var value = hasters[hashType]
                        // Trim characters up to ' ' from both ends, twice
                        var startedNormalize = false
                        var startPos = 0
                        // The !! expects every hasters key to map to a non-null value. The loop
                        // moves startPos past leading characters at or below a space, then moves
                        // endPos back over trailing ones. For " ab " it ends with startPos 1 and
                        // endPos 2, and the substring is "ab". An all-blank value ends as "".
                        var endPos = value!!.length - 1
                        while (startPos <= endPos) {
                            val checkChar =
                                if (!startedNormalize) value[startPos] else value[endPos]
                            val badCharacter = (checkChar <= ' ')

                            if (!startedNormalize) {
                                if (!badCharacter) {
                                    startedNormalize = true
                                } else {
                                    startPos++
                                }
                            } else {
                                if (!badCharacter) {
                                    break
                                } else {
                                    endPos--
                                }
                            }
                        }

                        value = value.subSequence(startPos, endPos + 1).toString()
                        // The same trim runs again on the result, and on an already trimmed value
                        // it changes nothing.
                        startedNormalize = false
                        startPos = 0
                        endPos = value.length - 1
                        while (startPos <= endPos) {
                            val checkChar =
                                if (!startedNormalize) value[startPos] else value[endPos]
                            val badCharacter = (checkChar <= ' ')

                            if (!startedNormalize) {
                                if (!badCharacter) {
                                    startedNormalize = true
                                } else {
                                    startPos++
                                }
                            } else {
                                if (!badCharacter) {
                                    break
                                } else {
                                    endPos--
                                }
                            }
                        }

                        value = value.subSequence(startPos, endPos + 1).toString()
                        value = value.lowercase(Locale.getDefault())

                        // An em value that fails Patterns.EMAIL_ADDRESS becomes empty, and a ph
                        // value keeps only its digits. A ge value keeps its first letter only if
                        // that letter is f or m, so "male" becomes "m" and "x" becomes empty.
                        if ("em" == hashType) {
                            if (!Patterns.EMAIL_ADDRESS.matcher(value).matches()) {
                                value = ""
                            }
                        } else if ("ph" == hashType) {
                            value = Regex("[^0-9]").replace(value, "")
                        } else if ("ge" == hashType) {
                            value = if (!value.isEmpty()) value.substring(0, 1) else ""
                            if (!("f" == value || "m" == value)) {
                                value = ""
                            }
                        }
                        // The normalized value goes through b1_2.R, and that result is what is
                        // compared and stored below.
                        val externalValue = b1_2.R(value)

                        val currentAmEvents = i0_2.e
                        // i0_2.e holds a comma-joined list for each key. If the new result is
                        // already in the list, the whole run returns, which skips any remaining
                        // keys and the post below.
                        if (currentAmEvents.containsKey(hashType)) {
                            val currentVal = currentAmEvents.get(hashType)
                            val splitStr =
                                currentVal?.split(",".toRegex())?.toTypedArray() ?: arrayOf<String>()
                            val data = hashSetOf(*splitStr)
                            if (data.contains(externalValue)) {
                                return
                            }
                            val sb = StringBuilder()
                            if (splitStr.isNotEmpty()) {
                                // With five or more entries, entries 1 to 4 are kept and the new
                                // one is appended, so "a,b,c,d,e" plus f gives "b,c,d,e,f". With
                                // fewer entries the new one is simply appended. A null stored
                                // value yields just the new one.
                                if (splitStr.size >= 5) {
                                    for (i in 1..4) {
                                        sb.append(splitStr[i]).append(",")
                                    }
                                    sb.append(externalValue)
                                    data.remove(splitStr[0])
                                } else {
                                    sb.append(currentVal).append(",").append(externalValue)
                                }
                            } else {
                                sb.append(externalValue)
                            }
                            i0_2.e[hashType] = sb.toString()
                        } else {
                            currentAmEvents[hashType] = externalValue
                        }
                    }
                    // The whole map, not just this run's keys, is serialized by b1_2.I and handed
                    // in an h0_2 to the executor from f0_2.e() under the UserDataStore
                    // internalUserData key.
                    val amEventsJson = b1_2.I(i0_2.e)
                    val executor = f0_2.e()
                    executor.execute(
                        h0_2("com.facebook.appevents.UserDataStore.internalUserData", amEventsJson, 0)
                    )
                }
            }

            BRANDS -> {
                val holder = resource as s_2.a_2
                val response = data as n6.e_2
                // The response is passed to d on the holder's field b.
                holder.b.d(response)
            }

            PING -> {
                val listener = resource as c2_2.a_2
                // The pair's first element is cast to Int and its second to a nullable n7.p_2.b_2.
                // Both go to h0 on the outer instance's h.
                val expectPingNo = data as Pair<*, *>
                listener.`this$0`.h
                    .h0(expectPingNo.first as Int, expectPingNo.second as n7.p_2.b_2?)
            }

            else -> {
                // Any code outside 0 to 3 lands here, so resource must be a
                // TabFragment.JsInterface and data an IOException. Duration 0 is
                // Toast.LENGTH_SHORT.
                val callback = resource as TabFragment.JsInterface
                val exception = data as IOException
                Toast.makeText(
                    callback.activity,
                    "An error occurred: " + exception.message,
                    0
                ).show()
            }
        }
    }

    /**
     * These are the values accepted for which, and each one selects a branch in run.
     */
    companion object {
        const val POST_TYPEFACE: Int = 0
        const val PROCESS_USER_INFO: Int = 1
        const val PING: Int = 2
        const val BRANDS: Int = 3
    }
}
