/*
 * Carries the generic type ArrayList of Mutasi.Datum so Gson can build typed lists.
 */
package id.co.alrevia.sipoint.ui.menu.tools

import com.google.gson.reflect.TypeToken
import id.co.alrevia.sipoint.model.Mutasi
import java.util.ArrayList

class DatumListTypeToken: TypeToken<ArrayList<Mutasi.Datum>>()
