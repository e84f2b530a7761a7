/*
 * Supplies Gson with the full generic type List<MyExperienceFeedModel> so a JSON array can be
 * parsed into typed models.
 */
package com.fenlazo.dralevio.Activity;

import com.google.gson.reflect.TypeToken;
import com.fenlazo.dralevio.Model.MyExperienceFeedModel;

import java.util.List;

public final class ExperienceListTypeToken extends TypeToken<List<MyExperienceFeedModel>> {
}
