// Stand-in for the unpublished DGBF extension library.
package ci.gouv.dgbf.extension.server.service.api.request;

import jakarta.json.bind.annotation.JsonbProperty;

import lombok.Getter;
import lombok.Setter;

@Getter @Setter
public class GetManyRequestDto extends AbstractAuditedRequestJsonDto {

    @JsonbProperty("indexPremierElement") private Integer firstElementIndex;
    @JsonbProperty("nombreElements") private Integer numberOfElements;

}
