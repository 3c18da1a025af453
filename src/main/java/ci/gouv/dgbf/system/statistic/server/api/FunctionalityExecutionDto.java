/*
 * Describes how often something was executed and when it was first and last executed, for JSON
 * transfer through JSON-B and for Java serialization. Each date appears twice, once as
 * LocalDateTime and once as a string under its own key ending in Chaine, so a client can read
 * either form.
 */
package ci.gouv.dgbf.system.statistic.server.api;

import jakarta.json.bind.annotation.JsonbProperty;
import jakarta.json.bind.annotation.JsonbPropertyOrder;

import java.io.Serializable;
import java.time.LocalDateTime;

import lombok.Getter;
import lombok.Setter;

@JsonbPropertyOrder({"compte", "datePremiereExecution", "dateDerniereExecution"})
@Getter @Setter
public class FunctionalityExecutionDto implements Serializable {

    @JsonbProperty("compte") private Integer count;
    public static final String FIELD_COUNT = "count";
    public static final String JSON_COUNT = "compte";

    @JsonbProperty("datePremiereExecution") private LocalDateTime firstDate;
    public static final String FIELD_FIRST_DATE = "firstDate";
    public static final String JSON_FIRST_DATE = "datePremiereExecution";

    // Separate from firstDate: nothing here derives one from the other, so whoever fills the DTO
    // sets both.
    @JsonbProperty("datePremiereExecutionChaine") private String firstDateAsString;
    public static final String FIELD_FIRST_DATE_AS_STRING = "firstDateAsString";
    public static final String JSON_FIRST_DATE_AS_STRING = "datePremiereExecutionChaine";

    @JsonbProperty("dateDerniereExecution") private LocalDateTime lastDate;
    public static final String FIELD_LAST_DATE = "lastDate";
    public static final String JSON_LAST_DATE = "dateDerniereExecution";

    @JsonbProperty("dateDerniereExecutionChaine") private String lastDateAsString;
    public static final String FIELD_LAST_DATE_AS_STRING = "lastDateAsString";
    public static final String JSON_LAST_DATE_AS_STRING = "dateDerniereExecutionChaine";

}
