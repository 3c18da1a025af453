// Stand-in for the unpublished DGBF extension library.
package ci.gouv.dgbf.extension.server.service.api.response;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class GetChartResponseDto {

    @JsonbProperty("titre") private String title;
    @JsonbProperty("libelles") private List<String> labels;
    @JsonbProperty("valeurs") private List<Long> values;

}
