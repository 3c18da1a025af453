/*
 * Carries one named execution count together with its variation, as text, and the point the
 * variation is measured from; Lombok generates the accessors and JSON-B maps each field to a
 * French key. Each FIELD_ constant holds a Java field name and its JSON_ twin holds the key
 * written for it.
 */
package ci.gouv.dgbf.system.statistic.server.api;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;

import lombok.Getter;
import lombok.Setter;

@JsonbPropertyOrder({"name", "count", "variation", "variationSince"})
@Getter @Setter
public class FeatureExecutionAggregateDto {

    @JsonbProperty("nom") private String name;
    public static final String FIELD_NAME = "name";
    public static final String JSON_NAME = "nom";

    @JsonbProperty("compte") private Long count;
    public static final String FIELD_COUNT = "count";
    public static final String JSON_COUNT = "compte";

    @JsonbProperty("variation") private String variation;
    public static final String FIELD_VARIATION = "variation";
    public static final String JSON_VARIATION = "variation";

    @JsonbProperty("variationDepuis") private String variationSince;
    public static final String FIELD_VARIATION_SINCE = "variationSince";
    public static final String JSON_VARIATION_SINCE = "variationDepuis";

}
