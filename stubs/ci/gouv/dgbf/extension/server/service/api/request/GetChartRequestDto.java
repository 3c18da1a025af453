// Stand-in for the unpublished DGBF extension library.
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import java.util.Map;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class GetChartRequestDto extends AbstractAuditedRequestJsonDto {

    @JsonbProperty("filtre") private Map<String, String> filter;

}
