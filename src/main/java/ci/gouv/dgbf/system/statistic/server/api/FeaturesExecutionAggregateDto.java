/*
 * Groups a list of per-feature execution aggregates with one more aggregate of the same type that
 * holds the total, so both use the same nom, compte and variation keys in JSON.
 */
package ci.gouv.dgbf.system.statistic.server.api;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@JsonbPropertyOrder({"features", "total"})
@Getter @Setter
public class FeaturesExecutionAggregateDto {

    @JsonbProperty("fonctionnalites") private List<FeatureExecutionAggregateDto> features;
    public static final String FIELD_FEATURES = "features";
    public static final String JSON_FEATURES = "fonctionnalites";

    @JsonbProperty("total") private FeatureExecutionAggregateDto total;
    public static final String FIELD_TOTAL = "total";
    public static final String JSON_TOTAL = "total";

}
